/*
 * Receives the outcome of a firmware upload: the error kind, finish, progress as a percentage, and
 * each byte frame to transmit.
 */
package com.example.commonlib.pianoutils;

/**
 * 固件升级回调
 */
public interface GuJianUploadcallback {

	void onError(ErrorCode code);

	void onFinish();

	void onProgress(int progress);

	void onData(byte[] sendByte);

	enum ErrorCode{
		FILE_ERROR,
		TRANSFER_ERROR,
		UNKNOWN_ERROR
	}
}
