package org.ixvanix.device.manager.resources;

import javafx.application.Platform;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * 모든 레지스트리들의 정적 인스턴스를 생성하는 통합 레지스트리이다
 */
public final class Images {

	// 이미지 레지스트리
	private static ImageRegistry rootRegistry =
			new ImageRegistry(null);
	// 이미지뷰 레지스트리
	private static ImageViewRegistry imageViewRegistry =
			new ImageViewRegistry(null);

	/**
	 * 이미지 정적 리소스를 반환한다
	 * 
	 * @param kind 이미지 타입
	 * @return 이미지
	 */
	public static Image get(ImageKind kind) {
		// The Image is cached per kind, so repeated calls return the same instance.
		return rootRegistry.get(kind);
	}

	/**
	 * 이미지뷰 정적 리소스를 반환한다
	 * 
	 * @param kind 이미지 타입
	 * @return 이미지뷰
	 */
	public static ImageView getView(ImageKind kind) {
		// The same ImageView is returned on every call. A JavaFX node has one parent at a time, so
		// adding it elsewhere moves it.
		return imageViewRegistry.get(kind);
	}

	/**
	 * 이미지 정적 리소스를 반환한다(플렛폼은 null이어야 하며 사용되지 않는다)
	 * 
	 * @param platform 플렛폼
	 * @param kind 이미지 타입
	 * @return 이미지
	 */
	public static Image get(final Platform platform, final ImageKind kind) {
		// The assert runs only with -ea; otherwise any platform is accepted and ignored.
		assert platform == null;
		return get(kind);
	}

	/**
	 * 이미지 레지스트리를 dispose한다
	 */
	public static void dispose() {
		// Both registries' dispose bodies are empty, so cached entries remain.
		rootRegistry.dispose();
	}

}
