// Stand-in for an obfuscated preferences getter of an outside library: reads a string from the
// app's one preferences store.
package f.i.a;

public class j_2 {
    public static String b(String key, String def) {
        return f.i.b.o_2.c(key, def);
    }
}
