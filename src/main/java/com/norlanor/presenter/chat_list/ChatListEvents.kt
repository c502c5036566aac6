package com.norlanor.presenter.chat_list

import io.reactivex.subjects.PublishSubject

/** What a push told the chat list: a chat message (the list reloads) or anything else. */
object ChatListEvents {
    val subject: PublishSubject<Type> = PublishSubject.create()

    enum class Type { CHAT, ETC }
}
