// Stand-in for an ads SDK's internal bind target; only the members the fragments call.
package com.google.android.gms.internal.ads;

public class zzdmm {}
