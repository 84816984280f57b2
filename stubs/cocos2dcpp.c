/*
 * Stand-in for the cocos2d-x game's native library (libcocos2dcpp.so), which is not rebuilt here.
 * AppActivity loads it in its static block; the build compiles this file with gcc so that the load
 * succeeds under Robolectric. It holds no game code.
 */
int cocos2dcpp_stand_in_loaded(void)
{
    return 1;
}
