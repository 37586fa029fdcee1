package ysgq.yuehyf.com.communication.entry

class DrumAudio {
    var filePath: String? = null
        set(filePath) {
            field = filePath
        }

    // Derived from the file name of filePath, without its .mp3/.mid extension
    var id: String? = null
        get() {
            return try {
                // Without a "/", lastIndexOf gives -1 and the whole name is kept; "a/kick.mp3"
                // yields "kick", a null path an empty id.
                val from = filePath?.lastIndexOf("/") ?: 0
                val name = filePath?.substring(from + 1) ?: ""
                name.replace(".mp3", "").replace(".mid", "")
            } catch (e: Exception) {
                System.currentTimeMillis().toString()
            }
        }
}
