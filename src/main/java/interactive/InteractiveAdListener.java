/*
 * Adds nothing to AdListener; it gives interactive-ad listeners their own type.
 */
package interactive;

import fenreria.core.AdListener;

public interface InteractiveAdListener extends AdListener {
}
