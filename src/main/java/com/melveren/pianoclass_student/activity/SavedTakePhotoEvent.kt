package com.melveren.pianoclass_student.activity

import java.io.File

/** Posted on EventBus once a photo taken with the camera screens is confirmed. */
class SavedTakePhotoEvent(val file: File)
