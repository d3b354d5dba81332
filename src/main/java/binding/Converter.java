package binding;

/** Reads a bound value from its JSON form. Set per binding; nothing in the project calls it yet. */
public interface Converter {
}
