// Stand-in for the Google Drive Android API's listener token (see ../Drive.kt).
package com.google.android.gms.drive.events

class ListenerToken
