// Stand-in for kotlin's TypeReference (a KType implementation) under its obfuscated name (a type only here).
package kotlin.jvm.internal;

public class G_2 {
}
