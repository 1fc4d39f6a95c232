/*
 * Wraps a call result as a status with optional data and a message, for LiveData observers.
 */
package com.zenvarex.bagwanisakhi.api.methods

/**
 * message holds the error text for ERROR and the loading text for LOADING. It is null for SUCCESS.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?){
    companion object{
        fun <T>success(data:T?):Resource<T>{
            return Resource(Status.SUCCESS,data,null)
        }
        fun <T>error(msg:String,data:T?):Resource<T>{
            return Resource(Status.ERROR,data,msg)
        }
        fun <T>loading(loading:String,data: T?):Resource<T>{
            return Resource(Status.LOADING,data,loading)
        }
    }
}
