// Stand-in for an obfuscated analytics SDK (statistics are not rebuilt): takes the page-collection
// mode it is given and reports nothing.
package f.t.a;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 f() {
        return INSTANCE;
    }

    public void a(c_2.a mode) {
    }
}
