// Stand-in name for the immutable list type that the ads SDK uses for topics.
package com.google.android.gms.internal.ads

typealias zzgvm = List<Any?>
