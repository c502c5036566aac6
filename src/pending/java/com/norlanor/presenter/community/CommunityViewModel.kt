package com.norlanor.presenter.community

import bg.CommunityRepository
import unnamed.CommunityRepositoryImpl
import bg.TabsPayload
import unnamed.BaseViewModel

class CommunityViewModel(
    repository: CommunityRepositoryImpl
) : BaseViewModel() {

    private val repository: CommunityRepository = repository

    suspend fun getTabs(): TabsPayload {
        // The constructor only takes CommunityRepositoryImpl, so this cast back cannot fail.
        return (repository as CommunityRepositoryImpl).api.getTabs().data
    }
}
