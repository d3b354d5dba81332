package app.promocode;

/**
 * View of the promocode activation screen.
 */
public interface PromocodeView {

}
