package com.DorvaLia.sologram.feed.repository

//게시물 삭제 도중 실패 발생시
class FailedToDeleteFeedException() : IllegalStateException() {
    // 전달된 값은 사용하지 않음
    constructor(ignored: Int) : this()
}
