package extra

/** An inbox message's sender as its messages page names it: icon and title. */
class LinkExtra(val icon: String?, val title: String?)
