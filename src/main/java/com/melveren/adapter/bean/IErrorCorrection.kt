/*
 * Holds five nullable name and score pairs, numbered one to five as separate properties.
 */
package com.melveren.adapter.bean

interface IErrorCorrection {
    var scoreName1: String?
    var score1: Int?
    var scoreName2: String?
    var score2: Int?
    var scoreName3: String?
    var score3: Int?
    var scoreName4: String?
    var score4: Int?
    var scoreName5: String?
    var score5: Int?
}
