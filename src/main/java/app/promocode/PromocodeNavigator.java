package app.promocode;

/**
 * Navigation target of the promocode activation screen.
 */
public interface PromocodeNavigator {

}
