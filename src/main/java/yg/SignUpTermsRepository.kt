package yg

import unnamed.TermsApi

/** The terms a new member is asked to accept before sign-up. */
interface SignUpTermsRepository {
    suspend fun getTerms(): List<Any>
}

class SignUpTermsRepositoryImpl(private val api: TermsApi) : SignUpTermsRepository {
    override suspend fun getTerms(): List<Any> {
        val reply = api.fetchTermsInfo()
        if (!reply.isResponseSuccessful()) throw IllegalStateException(reply.message)
        return reply.data.orEmpty()
    }
}
