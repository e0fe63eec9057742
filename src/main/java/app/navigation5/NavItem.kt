package app.navigation5

/**
 * Item de données contenant les informations d'affichage et de click d'un élément du
 * menu de navigation. Propriétés :
 * @property title : nom à afficher dans le menu
 * @property type : type de la View (simple View,header, bouton..)
 * @property iconResId: identifiant de ressource drawable de l'icône
 * @property contentDescription : description pour l'accessibilité
 */
open class NavItem(
    val title: String,
    val type: Int,
    val iconResId: Int,
    val contentDescription: String
)
