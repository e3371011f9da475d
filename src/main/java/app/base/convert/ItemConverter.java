package app.base.convert;

/**
 * Converts one loaded record into the item a list shows.
 */
public interface ItemConverter {
    Object convert(Object o);
}
