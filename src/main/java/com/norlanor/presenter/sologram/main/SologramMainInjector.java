/*
 * Static setters that place dependencies into fields of a SologramMainActivity, one field per
 * method and nothing else.
 */
package com.norlanor.presenter.sologram.main;

import unnamed.CardApi;
import unnamed.SologramMetadataManager;
import unnamed.VoiceRoomRepository;

public final class SologramMainInjector {
	public static void injectDataSource(SologramMainActivity sologramMainActivity, CardApi cardApi) {
		sologramMainActivity.cardApi = cardApi;
	}

	public static void injectPresenterFactory(SologramMainActivity sologramMainActivity, SologramFeedPresenter.PresenterFactory presenterFactory) {
		sologramMainActivity.presenterFactory = presenterFactory;
	}

	public static void injectSologramLoader(SologramMainActivity sologramMainActivity, SologramMetadataManager sologramMetadataManager) {
		sologramMainActivity.sologramMetadataManager = sologramMetadataManager;
	}

	public static void injectVoiceRepository(SologramMainActivity sologramMainActivity, VoiceRoomRepository voiceRoomRepository) {
		// The voice room repository is stored in the field named storyRepository.
		sologramMainActivity.storyRepository = voiceRoomRepository;
	}
}
