package com.example.commonlib

//Http错误
class CarodHttpException(
        val code: String,
        override val message: String
) : Exception() {

}
