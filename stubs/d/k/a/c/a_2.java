// Stand-in for the banner library's click listener (obfuscated name; no registry serves the library).
package d.k.a.c;

/**
 * Hears a click on the banner's shown item, by its position.
 */
public interface a_2 {
    void z(int position);
}
