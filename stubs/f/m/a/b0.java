// Stand-in for an obfuscated web-container library: how links to other apps are opened.
package f.m.a;

public class b0 {
    public enum c_2 { ASK }
}
