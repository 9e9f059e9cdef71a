/*
 * Two media kinds, NORMAL and IMAGE, with no behavior attached.
 */
package banner;

public enum MediaType {
    NORMAL,
    IMAGE
}
