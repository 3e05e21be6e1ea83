/*
 * Custom FrameLayout that inflates the bottom_navigation layout into itself and turns four
 * containers into tabs. All setup happens during construction: it finds the containers and their
 * labels, marks each label selected and requests focus on it, gives each container a
 * BottomNavigationClickListener holding this view and an index from 0 to 3, and sets a white
 * background. navController stays null until setNavController supplies it.
 */
package com.obverex.photoeditor.apps.ui.bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obverex.photoeditor.apps.R
import app.dispatch.BottomNavigationClickListener
import navigation.NavController

class BottomNavigation : FrameLayout {
  var selectedTab = 0
  internal var navController: NavController? = null
    fun setNavController(navController: NavController) {
     this.navController = navController
  }

  private lateinit var aiPoweredContainer: RelativeLayout
  private lateinit var socialMediaContainer: RelativeLayout
  private lateinit var photographyGuideContainer: RelativeLayout
  private lateinit var iconicPhotoContainer: RelativeLayout
  private lateinit var aiPoweredText: TextView
  private lateinit var socialMediaText: TextView
  private lateinit var photographyGuideText: TextView
  private lateinit var iconicPhotoText: TextView

  /**
   * Property initializers and the init block run after this super call, so every instance inflates
   * its layout with defStyleAttr 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
  init {
    // Attaching with true makes the inflated views children of this view, which is what lets the
    // findViewById calls below resolve them.
    LayoutInflater.from(context).inflate(R.layout.bottom_navigation, this, true)
    aiPoweredContainer = findViewById(R.id.ai_powered_container)
    socialMediaContainer = findViewById(R.id.social_media_container)
    photographyGuideContainer = findViewById(R.id.photography_guide_container)
    iconicPhotoContainer = findViewById(R.id.iconic_photo_container)
    val photoShootIcon: ImageView = findViewById(R.id.social_media_icon)
    val photographyGuideIcon: ImageView = findViewById(R.id.photography_guide_icon)
    val iconicPhotosIcon: ImageView = findViewById(R.id.iconic_photo_icon)

    aiPoweredText = findViewById(R.id.ai_powered_text)
      socialMediaText = findViewById(R.id.social_media_text)
      photographyGuideText = findViewById(R.id.photography_guide_text)
      iconicPhotoText = findViewById(R.id.iconic_photo_text)

      aiPoweredText.isSelected = true
      aiPoweredText.requestFocus()
      socialMediaText.isSelected = true
      socialMediaText.requestFocus()
      photographyGuideText.isSelected = true
      photographyGuideText.requestFocus()
      iconicPhotoText.isSelected = true
      iconicPhotoText.requestFocus()
    // Each index matches the order in which the containers were looked up, e.g. the iconic photo
    // container gets 3.
    aiPoweredContainer.setOnClickListener(BottomNavigationClickListener(this, 0))
    socialMediaContainer.setOnClickListener(BottomNavigationClickListener(this, 1))
    photographyGuideContainer.setOnClickListener(BottomNavigationClickListener(this, 2))
    iconicPhotoContainer.setOnClickListener(BottomNavigationClickListener(this, 3))

    setBackgroundResource(android.R.color.white)

    selectedTab = 0

  }

  companion object {
    const val defaultTab = 0
  }
}
