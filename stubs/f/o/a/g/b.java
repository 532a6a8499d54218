// Stand-in for the particle emitter (f.o.a.*, Leonids-style; not served by a registry here): an
// initializer gives a new particle its start values.
package f.o.a.g;

import java.util.Random;

public interface b {
    void a(f.o.a.b particle, Random random);
}
