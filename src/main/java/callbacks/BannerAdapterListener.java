package callbacks;

/**
 * Events of a loaded banner.
 */
public interface BannerAdapterListener extends AdHandle {
}
