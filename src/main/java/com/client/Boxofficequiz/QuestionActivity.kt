/*
 * Runs one quiz level. On creation it reads the level id and type from the launching intent and
 * loads that level's items and counters from QuizDatabase. It then shows the items one by one.
 * showQuestion rebuilds the letter keyboard and answer tiles for the item at an index and hands
 * their shared maps to LetterClickListener; once the index runs past the loaded items it shows a
 * level-completed dialog instead. showHintDialog spends database tickets on hints 2 and 3 and
 * turns the used hint red. showAnswerDialog moves currentIndex on and shows the stored score again
 * when closed with Next. onCreate must run first, since the other methods dereference the views
 * and database it assigns with !!.
 */
package com.client.Boxofficequiz

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener

import com.hsalf.smilerating.SmileRating
import kotlin.jvm.internal.Ref

class QuestionActivity : Activity(), RewardedVideoAdListener {
    /**
     * Total for this level and type from countByLevelAndType; it is only the denominator of the
     * "n/count" progress text.
     */
    var count: Int? = null
        private set
    /**
     * Index in backgrounds of the next gradient to apply; cycleBackground wraps it to 0 when it
     * reaches backgrounds.size.
     */
    private var backgroundIndex = 0
    /**
     * Zero-based index into items of the question on screen. onCreate sets it to 0, and Next in
     * the answer dialog sets it to the dialog's position.
     */
    var currentIndex: Int? = null
    /**
     * Set to true only when hint 3 is bought. Nothing in this class sets it back to false.
     */
    var answerRevealed = false
    /**
     * Level id from the "celebrity_id" extra, or "" when absent. It selects the items and, at
     * level end, which star image "1" to "6" is shown.
     */
    var celebrityId: String? = null
        private set
    /**
     * Category key passed to every database call. showHintDialog treats "bollywood" as one case
     * and every other value as "hollywood".
     */
    var type = ""
        private set
    /**
     * Text of the current item's category, which is the string the player has to spell out.
     */
    private var answer: String? = ""
    var storage: PrefConfig? = null
        private set
    var database: QuizDatabase? = null
        private set
    var items: List<QuestionItem>? = null
        private set
    var questionView: TextView? = null
        private set
    var answerText: TextView? = null
    var questionTitle: TextView? = null
    var hintView: TextView? = null
        private set
    private var hint1: LinearLayout? = null
    private var hint2: LinearLayout? = null
    private var hint3: LinearLayout? = null
    var hint1Text: TextView? = null
        private set
    var hint2Text: TextView? = null
        private set
    var hint3Text: TextView? = null
        private set
    var hint1Desc: TextView? = null
        private set
    var hint2Desc: TextView? = null
        private set
    var hint3Desc: TextView? = null
        private set
    private var boxOffice: LinearLayout? = null
    var letterGrid: GridView? = null
        private set
    var answerListView: RecyclerView? = null
        private set
    var adapter: LetterAdapter? = null
    private var chancesImage: ImageView? = null
    var status: TextView? = null
    private var headerText: TextView? = null
    private var backGroundMain: ConstraintLayout? = null
    var ticketText: TextView? = null
        private set
    var scoreText: TextView? = null
        private set
    private var ratingBar: SmileRating? = null
    var smileyImg: ImageView? = null
        private set
    private var backButton: ImageView? = null

    /**
     * Forty keys handed to LetterGridAdapter in this order: the digits, then letters in keyboard
     * rows, with " " entries filling the unused slots.
     */
    val letters = arrayOf( "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f",  "g", "h", "j", "k", "l",
            "z", " ", " ", "x", "c", "v", "b", "n", "m", " "," ")

    /**
     * Five gradients that cycleBackground applies in turn, one per call.
     */
    private val backgrounds = arrayOf(
            R.drawable.gradient_green,
            R.drawable.gradient_light_blue,
            R.drawable.gradient_orange,
            R.drawable.gradient_red,
            R.drawable.gradient_blue
    )

    override fun n() {
    }

    override fun r() {
    }

    override fun s() {
    }

    override fun t() {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRewardedVideoAdFailedToLoad(i: Int) {

    }

    override fun onPause() {
            super.onPause()
    }

    override fun i() {
    }

    override fun j() {
    }

    override fun onRewarded(item: RewardItem?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Interpolation is 1 − e^(−x/damping)·cos(frequency·x). It starts at 0 for x = 0, overshoots
     * and swings around 1 with a shrinking amplitude. The constructor arguments replace the 1.0
     * and 10.0 defaults in init.
     */
    inner class DampedOscillationInterpolator(damping: Double, frequency: Double) : Interpolator {
        private var damping = 1.0
        private var frequency = 10.0

        init {
            this.damping = damping
            this.frequency = frequency
        }

        override fun getInterpolation(x: Float): Float {
            val result : Float
            // Example with damping 0.2 and frequency 20: at x = 0 the result is 1 − 1·1 = 0. At x
            // = 1 the envelope e^−5 is about 0.0067, so the result lies within 0.0067 of 1.
            result = (Math.pow(Math.E, -x / damping) * -1.0 * Math.cos(frequency * x) + 1).toFloat()
            return result
        }
    }

    /**
     * Loads the bounce animation and swaps in the damped interpolator so the smiley wobbles and
     * settles. With damping 0.2 the envelope is about 0.37 at x = 0.2 and about 0.05 at x = 0.6,
     * so most of the wobble happens early.
     */
    fun startSmileyAnimation() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        animation.interpolator = DampedOscillationInterpolator(0.2, 20.0)

        smileyImg!!.startAnimation(animation)
    }

    /**
     * Opens a non-cancelable hint dialog. clickId 1 is free and shows getHint1. clickId 2 costs 2
     * tickets and shows getHint2. clickId 3 costs 5 tickets, shows the movie name and sets
     * answerRevealed. On a shortage it shows the not-enough and get-tickets views and deducts
     * nothing. Any other clickId matches no branch, so the dialog keeps the layout's own texts and
     * visibility.
     */
    fun showHintDialog(context: Context, position: Int, clickId: Int, type: String) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.hint_dialog)
        val window = dialog.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val onHintDialogDone = dialog.findViewById(R.id.txt_done) as TextView
        val noEnoughTicket = dialog.findViewById(R.id.txt_no_enough_ticket) as TextView
        val getTickets = dialog.findViewById(R.id.txt_get_tickets) as TextView
        val hintTxt = dialog.findViewById(R.id.hint_description) as TextView
        val hintTitle = dialog.findViewById(R.id.title) as TextView

        // Example: with 4 bollywood tickets, hint 2 deducts 2 and the counter shows 2. A later
        // hint 3 then finds 2 < 5 and only offers more tickets.
        when (clickId) {
            1 -> {
                hintTitle.text = "Hint 1"
                hintTxt.text = database!!.getHint1(position)
                noEnoughTicket.visibility=View.GONE
                getTickets.visibility=View.GONE
                hint1Text!!.setTextColor(resources.getColor(R.color.red))
                hint1Desc!!.setTextColor(resources.getColor(R.color.red))

            }
            2 -> {
                // The cost message stays only on a shortage; a successful purchase overwrites it
                // with the hint text.
                hintTxt.text = "You need 2 Tickets for using Hint 2"
                if (type.equals("bollywood")) {
                    if (database!!.getTicketCount("bollywood") < 2) {
                        hintTitle.text = "Hint 2"
                        // The ticket counter is refreshed from the database in both branches, so
                        // it shows the stored count whether or not tickets were spent.
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.VISIBLE
                        getTickets.visibility = View.VISIBLE
                    } else {
                        hintTitle.text = "Hint 2"
                        database!!.deductTwoTickets("bollywood")
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        hintTxt.text = database!!.getHint2(position)
                        noEnoughTicket.visibility = View.GONE
                        getTickets.visibility = View.GONE
                        hint2Text!!.setTextColor(resources.getColor(R.color.red))
                        hint2Desc!!.setTextColor(resources.getColor(R.color.red))
                    }
                } else {
                    if (database!!.getTicketCount("hollywood") < 2) {
                        hintTitle.text = "Hint 2"
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.VISIBLE
                        getTickets.visibility = View.VISIBLE
                    } else {
                        hintTitle.text = "Hint 2"
                        database!!.deductTwoTickets("hollywood")
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        hintTxt.text = database!!.getHint2(position)
                        noEnoughTicket.visibility = View.GONE
                        getTickets.visibility = View.GONE
                        hint2Text!!.setTextColor(resources.getColor(R.color.red))
                        hint2Desc!!.setTextColor(resources.getColor(R.color.red))
                    }
                }
            }
            3 -> {
                hintTxt.text = "You need 5 Tickets for using Hint 3"
                if (type.equals("bollywood")) {
                    if (database!!.getTicketCount("bollywood") < 5) {
                        hintTitle.text = "Hint 3"
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.VISIBLE
                        getTickets.visibility = View.VISIBLE
                    } else {
                        hintTitle.text = "Hint 3"
                        database!!.deductFiveTickets("bollywood")
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.GONE
                        getTickets.visibility = View.GONE
                        hintTxt.text = "Correct Movie Name is : " + database!!.getMovieName(position)
                        answerRevealed = true
                        hint3Text!!.setTextColor(resources.getColor(R.color.red))
                        hint3Desc!!.setTextColor(resources.getColor(R.color.red))
                    }
                } else {
                    if (database!!.getTicketCount("hollywood") < 5) {
                        hintTitle.text = "Hint 3"
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.VISIBLE
                        getTickets.visibility = View.VISIBLE
                    } else {
                        hintTitle.text = "Hint 3"
                        database!!.deductFiveTickets("hollywood")
                        ticketText!!.text = "" + database!!.getTicketCount(type)
                        noEnoughTicket.visibility = View.GONE
                        getTickets.visibility = View.GONE
                        hintTxt.text = "Correct Movie Name is : " + database!!.getMovieName(position)
                        answerRevealed = true
                        hint3Text!!.setTextColor(resources.getColor(R.color.red))
                        hint3Desc!!.setTextColor(resources.getColor(R.color.red))
                    }
                }

            }
        }

        // Get tickets opens the scoreboard in MainActivity.
        getTickets.setOnClickListener(ScoreboardClickListener(this, context))
        // Back and outside taps cannot close the dialog, so Done is the only way out.
        dialog.setCancelable(false)
        onHintDialogDone.setOnClickListener {
            dialog!!.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the result of an answer and, on Next, moves to the question at position. The image is
     * the yes image only when msg equals "Correct Answer" exactly; any other text gets the no
     * image.
     */
    fun showAnswerDialog(context: Context, position: Int, msg: String) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.next_dialog)
            val window = dialog.getWindow()
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val next = dialog.findViewById(R.id.next) as TextView
            val ansImgStatus = dialog.findViewById(R.id.img_imageans) as ImageView
            val decision_status = dialog.findViewById(R.id.ans_decision) as TextView
            decision_status.setText(msg)

        if(msg=="Correct Answer"){
            ansImgStatus.setImageResource(R.drawable.ansyes)
        }else{
            ansImgStatus.setImageResource(R.drawable.ansno)
        }

            // Non-cancelable, so the only way to close it is Next, which also advances the quiz.
            dialog.setCancelable(false)


        // Order matters here: currentIndex is updated before showQuestion and before the progress
        // text is built from it. Example: position 3 with count 10 shows "4/10". If position
        // equals items.size, showQuestion opens the level-completed dialog instead.
        next.setOnClickListener {
            dialog!!.dismiss()
            currentIndex = position
            showQuestion(currentIndex!!)
            questionView!!.text = "" + (currentIndex!! + 1).toString() + "/" + count.toString()
            // The stored score is shown again for every answer dialog closed with Next.
            scoreText!!.text=""+database!!.getScoreCount(type)
        }
            dialog.show()
    }


    /**
     * Sets up the screen for items[index]. It cycles the background, resets the lives text and
     * turns all hint labels black again, so hints used on the previous question no longer appear
     * red.
     */
    fun showQuestion(index: Int) {
        cycleBackground()
        hintView!!.text = "7 Lives Left"
        // Once index passes the last loaded item, this shows the level-completed dialog instead of
        // a question. Its button unlocks the next level and opens the level list.
        if (index < items!!.size) {
            hint1Text!!.setTextColor(resources.getColor(R.color.black))
            hint1Desc!!.setTextColor(resources.getColor(R.color.black))
            hint2Text!!.setTextColor(resources.getColor(R.color.black))
            hint2Desc!!.setTextColor(resources.getColor(R.color.black))
            hint3Text!!.setTextColor(resources.getColor(R.color.black))
            hint3Desc!!.setTextColor(resources.getColor(R.color.black))
            answer =  items!![index].category.toString()
            var answerArray = answer!!.toCharArray()
            // "1" = shown (vowel), " " = space, "0" = still hidden
            var answerMap: HashMap<Char, String>? = HashMap()
            var letterList = HashMap<String, String>()
            for (element in answerArray) {
                when (element) {
                    'a',
                    'A',
                    'e',
                    'E',
                    'i',
                    'I',
                    'o',
                    'O',
                    'u',
                    'U' -> {
                        answerMap!!.put(element.toLowerCase(), "1")
                    }
                    ' ' ->{
                        answerMap!!.put(element.toLowerCase(), " ")
                    }
                    else -> {
                        answerMap!!.put(element.toLowerCase(), "0")
                    }
                }
            }
            // The keyboard state marks the same five vowels as "1" that answerMap shows from the
            // start.
            letterList.put("a", "1")
            letterList.put("e", "1")
            letterList.put("i", "1")
            letterList.put("o", "1")
            letterList.put("u", "1")
            var letterAdapter: LetterGridAdapter = LetterGridAdapter(this, letters, letterList)
            letterGrid!!.setAdapter(letterAdapter)
            // Answer tiles are laid out ten per row, filling rows vertically; a 14-character
            // answer takes a full first row and four tiles of a second.
            answerListView!!.setLayoutManager(GridLayoutManager(this, 10, LinearLayoutManager.VERTICAL, false))
            adapter = LetterAdapter(this, answerArray, answerMap!!)
            answerListView!!.setAdapter(adapter)
            // Each object is wrapped in a Ref.ObjectRef holder, so the listener works on the same
            // map, array and adapter instances the two adapters were built with.
            letterGrid!!.setOnItemClickListener(LetterClickListener(this,
                    Ref.ObjectRef<HashMap<String, String>>().apply { element = letterList },
                    Ref.ObjectRef<CharArray>().apply { element = answerArray },
                    Ref.ObjectRef<HashMap<Char, String>>().apply { element = answerMap },
                    Ref.ObjectRef<LetterGridAdapter>().apply { element = letterAdapter }))
        }else{
            // The level-completed dialog is also reached when a level loads with items but the
            // index has moved past the last one.
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.level_completed_dialog)
            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val nextlevel = dialog.findViewById(R.id.img_cancel) as ImageView
            val imgStar = dialog.findViewById(R.id.img_star_level) as ImageView
            val txt_which_level = dialog.findViewById(R.id.txt_which_level) as TextView
            // The star image depends on the level id. Level "6" also changes the heading text, and
            // any other id leaves the layout's own image.
            when(celebrityId){
                "1" -> imgStar .setImageResource(2131231020)
                "2" -> imgStar .setImageResource(2131231021)
                "3" -> imgStar .setImageResource(2131231022)
                "4" -> imgStar .setImageResource(2131231023)
                "5" -> imgStar .setImageResource(2131231024)
                "6" ->{
                    txt_which_level.text = "Completed all levels"
                    imgStar .setImageResource(2131230905)
                }
            }
            // Non-cancelable, so only the nextlevel image, handled by NextLevelClickListener,
            // closes it.
            dialog.setCancelable(false)
            nextlevel.setOnClickListener(NextLevelClickListener(this, dialog))



            dialog.show()
        }
    }

    /**
     * Builds a Facebook ShareLinkContent with no URL and a fixed quote, and shows it in a
     * ShareDialog attached to this activity.
     */
    fun shareGame() {
        val linkContent = ShareLinkContent.Builder()
                .setContentUrl(null)
                .setQuote("Download Bollywood Movie Quiz Game - Guess the movie app at and get to Guess the movie name of your favorite movie. Download Now!")
                .build()
        ShareDialog(this).show(linkContent)
    }

     /**
      * The wrap check runs before the index is used, and the increment runs after. The sequence is
      * therefore 0,1,2,3,4,0,… Example: after five calls the index is 5, so the sixth call resets
      * it to 0 and shows the first gradient again.
      */
     fun cycleBackground() {
        if (backgroundIndex == backgrounds.size) {
            backgroundIndex = 0
        }
        // setBackground exists only from Jelly Bean, so older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            backGroundMain!!.setBackgroundDrawable(ContextCompat.getDrawable(this, backgrounds[backgroundIndex]))
        } else {
            backGroundMain!!.setBackground(ContextCompat.getDrawable(this, backgrounds[backgroundIndex]))
        }
        backgroundIndex++
    }


    /**
     * The back key acts like the on-screen back button, which returns to the level list.
     */
    override fun onBackPressed() {
        backButton!!.performClick()
    }

    /**
     * Finds all views before any question is shown, because showQuestion and the dialogs use them
     * with !!. The database and preferences are built on the application context rather than on
     * the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_question)
        val context = applicationContext
        database = QuizDatabase(context, null)
        storage = PrefConfig(context)
        ticketText = findViewById(R.id.txt_total_new_ticket_update) as TextView
        scoreText = findViewById(R.id.txt_total_new_score_update) as TextView
        hint1 = findViewById(R.id.lin_hint1) as LinearLayout
        hint2 = findViewById(R.id.lin_hint2) as LinearLayout
        hint3 = findViewById(R.id.lin_hint3) as LinearLayout
        hint1Text = findViewById(R.id.txt_hint1_title) as TextView
        hint2Text = findViewById(R.id.txt_hint2_title) as TextView
        hint3Text = findViewById(R.id.txt_hint3_title) as TextView
        hint1Desc = findViewById(R.id.txt_hint1_count) as TextView
        hint2Desc = findViewById(R.id.txt_hint2_count) as TextView
        hint3Desc = findViewById(R.id.txt_hint3_count) as TextView
        boxOffice = findViewById(R.id.lin_box_office) as LinearLayout
        answerListView = findViewById(R.id.movie_listview) as RecyclerView
        letterGrid = findViewById(R.id.myGridView) as GridView
        chancesImage = findViewById(R.id.img_chances) as ImageView
        questionView = findViewById(R.id.txt_total_movie_name) as TextView
        headerText= findViewById(R.id.txt_title_bh) as TextView
        hintView = findViewById(R.id.txt_hint) as TextView
        backButton = findViewById(R.id.img_back_question) as ImageView
        smileyImg = findViewById(R.id.smiley) as ImageView
        backGroundMain = findViewById(R.id.main_constraint) as ConstraintLayout
        ratingBar = findViewById(R.id.smile_rating) as SmileRating
        backButton!!.setOnClickListener(StarFragmentClickListener(this))
        findViewById<LinearLayout>(R.id.lin_tickets).setOnClickListener(BoxOfficeClickListener(this))
        val receivedIntent = intent
            celebrityId = receivedIntent.getStringExtra("celebrity_id")
        // A missing extra becomes "", which still gives a usable key for the database queries
        // below.
        if (celebrityId == null) {
            celebrityId = ""
        }
        type = intent.getStringExtra("type").toString()
        items = database!!.getQuizEntries(celebrityId!!, type)
        count = database!!.countByLevelAndType(celebrityId!!, type)
        currentIndex = 0
        headerText!!.text = type
        // With no items, none of the setup below runs. No question is shown, the hint and
        // box-office taps get no listeners, and the ticket and score texts keep their layout
        // values.
        if (currentIndex!! < items!!.size) {
            questionView!!.text = "" + (currentIndex!! + 1).toString() + "/" + count.toString()

            ticketText!!.text = "" + database!!.getTicketCount(type)
            scoreText!!.text=""+database!!.getScoreCount(type)+""
            hintView!!.text ="7 Lives Left"
            startSmileyAnimation()

            // The smiley image is set after the animation starts; both act on the same view.
            smileyImg!!.setImageResource(2131230996)

            showQuestion(currentIndex!!)

            hint1!!.setOnClickListener(AnswerOneClickListener(this))

            hint2!!.setOnClickListener(AnswerTwoClickListener(this))

            hint3!!.setOnClickListener(AnswerThreeClickListener(this))

            // A box-office tap counts as a skip. It changes the background, then opens the answer
            // dialog as "Incorrect Answer" for the next index. Closing that dialog with Next calls
            // showQuestion, which changes the background a second time.
            boxOffice!!.setOnClickListener {
                cycleBackground()
                showAnswerDialog(this,currentIndex!! +1,"Incorrect Answer")
            }
        }

    }


}
