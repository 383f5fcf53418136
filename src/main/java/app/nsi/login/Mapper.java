package app.nsi.login;

/**
 * Holder for one mutable value of type T.
 */
public interface Mapper<T> {
    T getValue();

    void setValue(T value);
}
