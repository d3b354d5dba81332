/*
 * Mutable edge record; index defaults to -1, and nextActive chains states.
 */
package sweep;

public final class EdgeState {
    public int index = -1;
    public boolean visited;
    public boolean inside;
    public EdgeState nextActive;
    public LinkedNode start;
    public LinkedNode end;
}
