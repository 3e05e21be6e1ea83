// Stand-in for Compose's DisposableEffectScope: the scope a disposable effect's setup runs in.
package androidx.compose.runtime

class K_2
