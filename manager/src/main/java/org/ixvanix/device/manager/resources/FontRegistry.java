/*
 * Registry of fonts keyed by FontKind. getInternal builds a new Font from the platform's supplier
 * on each call, and dispose does no work.
 */
package org.ixvanix.device.manager.resources;

import javafx.scene.text.Font;

final class FontRegistry extends ResourceRegistry<FontKind, Font> {

	@Override
	Font getInternal(FontKind kind) {
		return kind.getSupplier().get();
	}

	@Override
	void dispose() {
	}

}
