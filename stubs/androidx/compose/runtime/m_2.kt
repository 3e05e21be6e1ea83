// Stand-in for Compose's Composer under an obfuscated name (only passed on here).
package androidx.compose.runtime

interface m_2
