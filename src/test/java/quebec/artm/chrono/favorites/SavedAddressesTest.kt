/*
 * Tests saved addresses through their view models down to the server. setUp builds a fresh
 * FavoritesTestGraph for each test. The CreateBookmarkViewModel form and the BookmarkListViewModel
 * list are both built over the same graph.bookmarks provider, so a write through one shows in the
 * other. Assertions compare the server's ordered name and address pairs from serverAddresses with
 * the provider's bookmarks list. One test swaps the API for an address where nothing answers, to
 * show that reads fall back to the device's Room copy.
 */
package quebec.artm.chrono.favorites

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bookmark.FavoriteAddressViewModel
import app.bookmark.FavoriteBookmarkFooterData
import app.bookmark.GoToPlanner
import app.bookmark.loadBookmarks
import app.bookmark.BookmarkItemDataModel
import app.bookmark.list.BookmarkListViewModel
import app.bookmark.list.MoveBookmarkCoroutine
import app.bookmark2.CreateBookmarkViewModel
import app.result.Failure
import bookmarks.BookmarkDataModel
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType

/** Saved addresses: the bookmark form's view model and the list's data, down to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedAddressesTest {
    /**
     * Rebuilt for each test, so no addresses carry over between tests.
     */
    private lateinit var graph: FavoritesTestGraph
    private lateinit var form: CreateBookmarkViewModel
    private lateinit var list: BookmarkListViewModel

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        graph = FavoritesTestGraph(app)
        form = CreateBookmarkViewModel(app, graph.bookmarks, graph.account.analytics)
        // The list shares graph.bookmarks with the form, so a move or delete through either is
        // seen by both.
        list = BookmarkListViewModel(app, graph.bookmarks, graph.account.analytics)
    }

    /**
     * Closes the in-memory Room database that this test's graph opened.
     */
    @After
    fun tearDown() = graph.database.close()

    /**
     * Name and full address pairs, in the server's order.
     */
    private fun saved() = graph.serverAddresses()

    @Test
    fun createEditReorderAndDeleteSavedAddresses() = runBlocking {
        form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc", bookmarkType = BookmarkType.HOME))
        form.createBookmark(BookmarkDataModel(name = "Travail", fullAddress = "275 rue Notre-Dame", bookmarkType = BookmarkType.WORK))
        // After a successful create, isSaving is expected to stay true. The failing create in
        // another test expects false.
        assertEquals(true, form.isSaving.value)
        assertEquals(listOf("Maison" to "200 avenue du Parc", "Travail" to "275 rue Notre-Dame"), saved())
        val home = graph.bookmarks.bookmarks.first { it.name == "Maison" }
        // The address was sent without coordinates. The latitude is expected to be filled in from
        // the backend's placement, and the float is compared exactly.
        assertEquals(45.5035f, home.latitude)

        // Edit: the form loads the address by id, then saves it under a new name.
        form.loadBookmarkById(home.id)
        // formState holds the address just loaded, so copying it with a new name keeps its id and
        // address.
        form.updateBookmark(form.formState.value!!.copy(name = "Chez nous"))
        assertEquals("Chez nous" to "200 avenue du Parc", saved()[0])

        list.loadBookmarks()
        // Moving item 0 ("Chez nous") to index 1 turns "Chez nous", "Travail" into "Travail",
        // "Chez nous".
        MoveBookmarkCoroutine(list, list.bookmarkItems[0] as BookmarkItemDataModel, 1).run()
        assertEquals(listOf("Travail", "Chez nous"), saved().map { it.first })
        assertEquals(listOf("Travail", "Chez nous"), graph.bookmarks.bookmarks.map { it.name })

        // formState still holds the edited address, so this deletes "Chez nous" and leaves
        // "Travail".
        form.deleteBookmark(form.formState.value!!)
        assertEquals(listOf("Travail"), saved().map { it.first })
        assertEquals(listOf("Travail"), graph.bookmarks.bookmarks.map { it.name })
    }

    @Test
    fun planATripToASavedAddressFromTheList() = runBlocking {
        // An outlet's address, with its town: the backend places it at the listed address.
        form.createBookmark(BookmarkDataModel(name = "Pharmacie", fullAddress = "1210 rue Sherbrooke, Montréal", bookmarkType = BookmarkType.SCHOOL))
        // The tap's result arrives later on navigationLiveData, so the test waits for it.
        list.onTimeSpan(graph.bookmarks.bookmarks.single().id)
        waitUntil { list.navigationLiveData.value != null }

        val destination = (list.navigationLiveData.value as GoToPlanner).planning.destination!!
        assertEquals("1210 rue Sherbrooke, Montréal", destination.address)
        // Compared within 1e-4 degrees.
        assertEquals(45.5121, destination.latitude!!, 1e-4)
        // Only a destination is set, so the planner starts with no origin.
        assertEquals(null, (list.navigationLiveData.value as GoToPlanner).planning.origin)
    }

    @Test
    fun theHomeTabShowsTheFirstTwoAddressesAndATapPlansTheTrip() = runBlocking {
        // The provider's start: the session's state empties its list, then the account's addresses fill it.
        var published = 0
        graph.bookmarks.bookmarksLiveData.observeForever { published++ }
        // Two publications mean the empty list and the fill have both landed before the tab is
        // built.
        waitUntil { published >= 2 }
        val homeTab = FavoriteAddressViewModel(ApplicationProvider.getApplicationContext(), graph.bookmarks, graph.account.analytics)
        homeTab.loadBookmarks()
        fun footer() = (homeTab.favoriteAddresses.value as List<*>).single() as FavoriteBookmarkFooterData
        assertEquals(BookmarkFooterType.GO_TO_CREATION, footer().type)
        // With no addresses, the tab shows only the footer leading to creation.
        assertEquals(emptyList<Any>(), homeTab.favoriteAddress.value)

        // Each address saved elsewhere reaches the tab through the provider, without a reload.
        form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc", bookmarkType = BookmarkType.HOME))
        form.createBookmark(BookmarkDataModel(name = "Travail", fullAddress = "275 rue Notre-Dame", bookmarkType = BookmarkType.WORK))
        form.createBookmark(BookmarkDataModel(name = "Bibliothèque", fullAddress = "1210 rue Sherbrooke", bookmarkType = BookmarkType.SCHOOL))
        // Three are saved but only the first two are shown, and the footer switches to the list.
        assertEquals(listOf("Maison", "Travail"), homeTab.favoriteAddress.value!!.map { it.title })
        assertEquals(BookmarkFooterType.GO_TO_LIST, footer().type)

        // Index 1 is "Travail", so its address becomes the planner's destination.
        homeTab.onTimeSpan(homeTab.favoriteAddress.value!![1].id)
        waitUntil { homeTab.homeAddress.value != null }
        assertEquals("275 rue Notre-Dame", (homeTab.homeAddress.value as GoToPlanner).planning.destination!!.address)
    }

    @Test
    fun aSavedAddressStillOpensInTheFormOnceTheSessionLoadsTheAccountsProfile() = runBlocking {
        var published = 0
        graph.bookmarks.bookmarksLiveData.observeForever { published++ }
        waitUntil { published >= 2 }
        form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc", bookmarkType = BookmarkType.HOME))
        val id = graph.bookmarks.bookmarks.single().id

        // The session loads the account's profile: the provider's list is emptied, then fetched again when asked.
        graph.account.sessionManager.refreshProfile()
        // The provider's list is emptied when the profile loads.
        waitUntil { graph.bookmarks.bookmarks.isEmpty() }
        form.loadBookmarkById(id)
        // The form still finds the address by id, although the provider's list is empty at this
        // point.
        assertEquals("Maison", form.formState.value?.name)
    }

    @Test
    fun anAddressTheBackendCannotPlaceIsNotSavedAndTheFormShowsWhy() = runBlocking {
        form.createBookmark(BookmarkDataModel(name = "Ailleurs", fullAddress = "1 rue Inconnue", bookmarkType = BookmarkType.FLAG))

        // The backend can't place "1 rue Inconnue", so the create fails and no address is saved.
        assertEquals(false, form.isSaving.value)
        assertEquals(ErrorData.CREATE_BOOKMARK, form.result.value)
        assertTrue(saved().isEmpty())
    }

    @Test
    fun aMoveOutsideTheListIsRefusedWithoutAskingTheBackend() = runBlocking {
        form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc"))
        val id = graph.bookmarks.bookmarks.single().id

        // With one address, index 1 is outside the list, and the id plus 100 matches no address.
        // Neither move may change the server's list.
        assertTrue(graph.bookmarks.moveBookmark(id, 1) is Failure)
        assertTrue(graph.bookmarks.moveBookmark(id + 100, 0) is Failure)
        assertEquals(listOf("Maison"), saved().map { it.first })
    }

    @Test
    fun offlineTheListIsTheCopyKeptOnTheDevice() = runBlocking {
        form.createBookmark(BookmarkDataModel(name = "Maison", fullAddress = "200 avenue du Parc"))
        assertTrue(graph.bookmarkRepository.getBookmarks() is app.result.Success)

        // The OFFLINE address has nothing listening. A new repository over the same database is
        // expected to answer with the copy saved by the create above.
        val offline = graph.bookmarkRepository(graph.api(OFFLINE)).getBookmarks()
        assertEquals(listOf("Maison"), (offline as app.result.Success).value.map { it.name })
    }
}
