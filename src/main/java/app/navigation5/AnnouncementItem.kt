package app.navigation5

/**
 * Item de données de type item d'annonce à afficher dans la liste
 * Compris en plus
 * @property buttonText : texte de l'action (bouton a droite de l'annonce)
 * @property url : url de la page web  à afficher
 */
class AnnouncementItem(
    type: Int,
    title: String,
    val buttonText: String,
    val summary: String,
    val url: String
) :
    NavItem(
        title,
        type,
        0,
        title
    )
