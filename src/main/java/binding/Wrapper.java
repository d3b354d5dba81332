package binding;

/** Wraps the value read for a binding before it is set. Set per binding; nothing in the project calls it yet. */
public interface Wrapper {
}
