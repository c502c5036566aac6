package com.norlanor.presenter.sologram.main;

import unnamed.CardApi;
import unnamed.SologramLoader2;
import unnamed.StoryRepository;

public final class SologramMainInjector {
	public static void injectDisposables(SologramMainActivity sologramMainActivity, CardApi cardApi) {
		sologramMainActivity.disposables = cardApi;
	}

	public static void injectFilterType(SologramMainActivity sologramMainActivity, SologramFeedPresenter.PresenterFactory presenterFactory) {
		sologramMainActivity.filterType = presenterFactory;
	}

	public static void injectSologramMetadataManager(SologramMainActivity sologramMainActivity, SologramLoader2 sologramLoader2) {
		sologramMainActivity.sologramMetadataManager = sologramLoader2;
	}

	public static void injectStoryRepository(SologramMainActivity sologramMainActivity, StoryRepository storyRepository) {
		sologramMainActivity.storyRepository = storyRepository;
	}
}
