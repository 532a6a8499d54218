// Stand-in for an obfuscated analytics SDK: a switch it keeps.
package f.t.c.m;

public class a {
    public static boolean a;
}
