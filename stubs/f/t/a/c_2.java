// Stand-in for an obfuscated analytics SDK: its page-collection modes.
package f.t.a;

public class c_2 {
    public enum a { AUTO }
}
