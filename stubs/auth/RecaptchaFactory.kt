// Stand-in for Firebase Auth's reCAPTCHA client factory (a type only).
package auth

interface RecaptchaFactory
