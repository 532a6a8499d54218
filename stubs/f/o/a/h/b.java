// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): a
// modifier changes a particle as it ages.
package f.o.a.h;

public interface b {
    void a(f.o.a.b particle, long age);
}
