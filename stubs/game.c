/* Stand-in for the game's native library (libgame.so); the Cocos2d-x game itself is not rebuilt. */
