// Stand-in for an ads SDK's remote-loading exception; only the members the fragments call.
package com.google.android.gms.internal.ads;

public class zzcgq extends Exception {}
