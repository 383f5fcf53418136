package app.nsi.login;

/**
 * Receiver that is handed one value of type T through setValue.
 */
public interface Mapper<T> {
    void setValue(T value);
}
