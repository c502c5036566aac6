package com.DorvaLia.sologram.feed.repository

//게시물 차단 도중 실패 발생시 오류처리
class FailedToBlockException() : IllegalStateException() {
    // 전달된 값은 사용하지 않음
    constructor(ignored: Int) : this()
}
