// Stand-in for an ads SDK's renderer-creation exception; only the members the fragments call.
package com.google.android.gms.internal.ads;

public class zzakj extends Exception {}
