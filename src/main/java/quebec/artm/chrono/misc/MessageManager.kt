/*
 * Nests a Behavior enum whose only value is SHOW_DEFAULT.
 */
package quebec.artm.chrono.misc

class MessageManager {

    enum class Behavior {
        SHOW_DEFAULT
    }
}
