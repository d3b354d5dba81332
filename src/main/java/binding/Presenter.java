package binding;

/** Writes a bound value in its JSON form. Set per binding; nothing in the project calls it yet. */
public interface Presenter {
}
