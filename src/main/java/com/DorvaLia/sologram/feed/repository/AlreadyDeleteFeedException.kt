package com.DorvaLia.sologram.feed.repository

//게시물 삭제 도중 실패 발생시 오류처리
class AlreadyDeleteFeedException : IllegalStateException()
