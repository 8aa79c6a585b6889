/*
 * Holds the whole branching script of a text adventure as one fixed, read-only list of chapters,
 * each a run of lines carrying speaker, text and audio and visual cues. Choices appear only on the
 * last line of a chapter, and each choice's fourth argument matches the id of the chapter whose
 * opening text continues that choice. Chapters whose last line has no choices either end on an
 * "Ending" line or lead on in story text to the next id (0 to 1, 5 to 6, 7 to 8). Nothing here
 * changes at run time; a reader takes a chapter and steps through its lines in list order.
 */
package com.example

/**
 * A singleton, so the chapter list is built once on first access and shared by every caller. Every
 * argument is a literal, so reading it cannot depend on other state. The line and choice ids
 * follow one scheme: "p" plus a number for the prologue, "c<chapter>_<n>" for lines and
 * "c<chapter>_c<n>" for choices, so each id is unique across the file. The second argument of each
 * StoryLine always equals the id of its own chapter. Keep that true when moving lines between
 * chapters.
 */
object StoryData {
    /**
     * Chapter ids run 0 through 17 in list order, so each id also equals its index in this list,
     * but only while that order holds. Each StoryChoice passes 0 as its third argument. Its fourth
     * argument names an id that exists here. For example, choice c1_c1 gives 2, and chapter 2
     * opens with the bread being thrown away. Chapter 13 is reached from both c10_c2 and c11_c2.
     * Chapter 8 is reached only through c13_c2. The seventh StoryLine argument, the visual effect,
     * is left out on most lines, so it must have a default.
     */
    val chapters = listOf(
        // プロローグ (第0章)
        Chapter(
            id = 0,
            title = "プロローグ",
            subTitle = "午前７時の調和",
            lines = listOf(
                StoryLine("p1", 0, "", "その街の朝は、いつも同じ音で始まる。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p2", 0, "", "遠くから聞こえる、チリン、と澄んだ自転車のベルの音。それは空気を優しく震わせ、新聞配達の青年が通り過ぎる合図だ。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p3", 0, "", "午前７時ちょうど。一秒の狂いもなく日常が動き出す。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p4", 0, "", "私はベッドから起き上がり、コットンの白いカーテンを開ける。窓枠は汚れ一つなく、滑らかにスライドする。", BgmType.MELANCHOLY, SeType.DOOR),
                StoryLine("p5", 0, "", "窓の外には、いつもと変わらない美しい新興住宅街が広がっていた。完璧なパステルカラーの壁、刈りそろえられた生垣、そしてどこか絵の具じみた鮮やかな青空。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p6", 0, "", "向かいの家の奥さんは、すでに庭の美しい芝生に水を撒いている。自動回転するスプリンクラーから水が繊細な霧となって浮遊する。", BgmType.MELANCHOLY, SeType.RAIN),
                StoryLine("p7", 0, "", "彼女はカーテンの動きで私に気づくと、パッと花が咲いたような、何の陰りもない完璧な笑顔で右手を振った。", BgmType.MELANCHOLY, SeType.RAIN),
                StoryLine("p8", 0, "", "私も同じように規則通りの笑顔を作り、右手を振り返す。毎朝繰り返される、完璧な親善の儀式だ。", BgmType.MELANCHOLY, SeType.RAIN),
                StoryLine("p9", 0, "向かいの奥さん", "「おはようございます、良いお天気ですね」", BgmType.MELANCHOLY, SeType.RAIN),
                StoryLine("p10", 0, "", "彼女の艶やかな口元がそう動いた。\n二重サッシの窓越しなので声は一切聞こえないが、毎朝のことだから何を言っているかは完全に分かる。", BgmType.MELANCHOLY, SeType.RAIN),
                StoryLine("p11", 0, "", "私は「本当にね」と調和した形で口を動かし、小さくお辞儀をした。心に何の淀みもない。すべてが穏やかだ。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p12", 0, "", "すべてが調和の中にあった。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p13", 0, "", "ゴミ一つ落ちていない滑らかなアスファルト、等間隔に植えられた美しい街路樹、そして、すれ違う住人たちの絵に描いたような親切な微笑み。トーンの乱れはない。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p14", 0, "", "このお城のような最新の分譲住宅街に引っ越してきてから３ヶ月、私は一度も不快な思いをしたことがない。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p15", 0, "", "他人への暴言やトラブルは皆無。怒鳴り声も、悲しい顔を隠した涙すらここにはない。誰もが幸せに微笑む、非の打ち所のない地上の理想郷だった。", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("p16", 0, "", "キッチンへ向かい、使い慣れた最新の朝食の支度をする。トースターにしっとりとした白い食パンを入れ、静かなコーヒーメーカーのスイッチを押す。", BgmType.MELANCHOLY, SeType.DOOR),
                StoryLine("p17", 0, "", "カサリ、と冷たいフローリングの足元で、微かな乾燥した音が聞こえた。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("p18", 0, "", "見ると、上品なアイボリーのリビングの絨毯の上に、小さな黒い消しゴムの破片のようなものが落ちていた。私は近づき、屈んでそれを指先で拾い上げる。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("p19", 0, "", "それは、完璧に干からびた不自然に大きな蟻（アリ）の死骸だった。", BgmType.UNSETTLING_PIANO, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("p20", 0, "", "私はわずかに眉をひそめた。クリーンルームのごとく徹底清掃されたこの家の中で、このような汚らしい虫の死骸を目にするなんて、極めて珍しい出来事だった。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("p21", 0, "", "私はそれをティッシュで丁寧に包み、キッチンのステンレス製ダストボックスの底深くへと封じ込めた。", BgmType.UNSETTLING_PIANO, SeType.NONE)
            )
        ),
        
        // 第一章
        Chapter(
            id = 1,
            title = "第一章",
            subTitle = "焦げ跡のサイン",
            lines = listOf(
                StoryLine("c1_1", 1, "", "その時、お気に入りのトースターが「チン」と軽快で美しい音を立てて跳ね上がった。焼き立ての幸せな香ばしい匂いが漂う。", BgmType.MELANCHOLY, SeType.DOOR),
                StoryLine("c1_2", 1, "", "こんがり焼き上がった食パンを陶器のお皿に移し、上質のバターを塗ろうとした時、私はあまりの奇妙さに、右手のナイフを静止させた。", BgmType.UNSETTLING_PIANO, SeType.HEARTBEAT),
                StoryLine("c1_3", 1, "", "パンの表面。きつね色に焦げた小麦色の中心に、さっきゴミ箱に捨てたはずのものと全く同じ形、同じ角度、同じ大きさで、干からびた黒い蟻の死骸がピタリと張り付いていた。", BgmType.UNSETTLING_PIANO, SeType.HEARTBEAT, VisualEffect.SHAKE),
                StoryLine("c1_4", 1, "私", "「……え？ これ、どういうこと？」", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("c1_5", 1, "", "私は思わず冷や汗をにじませ、ゴクリと唾を呑み込んだ。開封したばかりの完全密閉された食パンだ。最初からトースターの内部に異物として入り込んでいたのだろうか？", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine(
                    "c1_6", 1, "",
                    "少し不安と胸のざわつきを覚えつつ、私は目の前の食パンの処遇に頭を悩ませた。一体どうする……？",
                    BgmType.UNSETTLING_PIANO, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c1_c1", "この食パンをゴミ箱に投げ捨て、新しいパンをもう一枚トースターに放り込む", 0, 2),
                        StoryChoice("c1_c2", "気のせいに違いないと自分自身を叱咤し、その蟻を払い除けて一口かじる", 0, 5),
                        StoryChoice("c1_c3", "言い知れぬ胸騒ぎを覚え、朝食をやめて仕事用のカバンを掴み、すぐに玄関を飛び出す", 0, 10)
                    )
                )
            )
        ),

        // 第二章
        Chapter(
            id = 2,
            title = "第二章",
            subTitle = "反復する怪異",
            lines = listOf(
                StoryLine("c2_1", 2, "", "私は強まる不気味を押し殺しながら、その汚れた食パンを再びゴミ箱に投げ入れ、新しいパンをもう一枚、トースターに慎重に入れた。", BgmType.UNSETTLING_PIANO, SeType.DOOR),
                StoryLine("c2_2", 2, "", "トースターのレバーを慎重に押し下げ、じっとガラス窓から内部の熱伝導ヒーターを覗き込む。微細なコイルが赤く熱し、食パンをじわじわと焼き上げる。機械は至って正常、何もおかしなところはない。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("c2_3", 2, "", "――チン。", BgmType.SUSPENSE, SeType.DOOR, VisualEffect.FLASH),
                StoryLine("c2_4", 2, "", "バネが弾けて跳ね上がった食パンを覗く。その瞬間、私の全身が氷を押し当てられたように硬直した。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.SHAKE),
                StoryLine("c2_5", 2, "", "まったく同じ位置、まったく同じ不快な角度で、あの干からびた黒い蟻の死骸がパンの身に深く固着して、融解していた。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("c2_6", 2, "", "心臓の脈が狂ったかのように一気に高鳴る。これは明らかに物理法則を無視している。誰かのたちの悪い悪戯か……？", BgmType.SUSPENSE, SeType.HEARTBEAT),
                StoryLine("c2_7", 2, "", "私は恐怖から逃れるため、残骸をのせた皿を乱暴に放り出し、気が紛れるよう急いでリビングの液晶大型テレビのリモコンを押した。", BgmType.SUSPENSE, SeType.NOISE),
                StoryLine("c2_8", 2, "アナウンサー", "『――次のニュースです。本日午前８時、中央区の中央公園にて、完璧なる新緑を祝う記念式典が――』", BgmType.SUSPENSE, SeType.NOISE),
                StoryLine("c2_9", 2, "", "上品にセットされた髪型の女性アナウンサーは、この理想郷を代表するかのように、抜けるような白い歯と完璧な微笑みを終始キープして朗読している。", BgmType.SUSPENSE, SeType.NOISE),
                StoryLine("c2_10", 2, "", "しかし。彼女が特定の音節を発声して唇が不自然にめくれるたび、その赤い粘膜の隙間から、何本もの小さな黒い針葉のような『蟻の節足』がチロチロと揺れて見えている気がした。", BgmType.SUSPENSE, SeType.NOISE, VisualEffect.GLITCH),
                StoryLine("c2_11", 2, "私", "「嘘よ、そんなわけないわ。疲れが出ているのね……」", BgmType.SUSPENSE, SeType.NONE),
                
                // 【分岐】
                StoryLine(
                    "c2_12", 2, "",
                    "明るい光で満たされた部屋のはずなのに、足元から這い上がってくるような死の予感が全身の肌をざわつかせる。一体どうしたら……？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c2_c1", "恐怖に負けて慌ててテレビを消し、静かなベランダへ出て外の空気を激しく吸う", 0, 3),
                        StoryChoice("c2_c2", "目を擦り、テレビ画面の前に膝をついて、アナウンサーの口元の拡大映像を狂ったように凝視する", 0, 7),
                        StoryChoice("c2_c3", "一度頭を冷やそうと脱衣所へ走り、冷たい洗面台の水で何度も顔を洗い流す", 0, 6)
                    )
                )
            )
        ),

        // 第三章
        Chapter(
            id = 3,
            title = "第三章",
            subTitle = "綻び（ベランダにて）",
            lines = listOf(
                StoryLine("c3_1", 3, "", "私はテレビの電源をボタンが壊れそうなほど強く叩いて消した。閉塞感から逃れるようにベランダのアルミ窓を開けて外へ出た。朝の済んだ冷気が、少しは正気を取り戻させてくれると信じていた。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c3_2", 3, "", "静かだった。不自然なほど静寂に満ちた庭。向かいの家では、青々とした芝生へ優美に自動回転式のスプリンクラーの水を振り撒く奥さんがいる。", BgmType.MYSTERIOUS, SeType.RAIN),
                StoryLine("c3_3", 3, "", "水しぶき越しに、ベランダへ出た私を認めると、彼女は先ほどと全く同じ１ミリのズレもない速度と角度で、優雅で花のような笑みを浮かべて白い手を振る。", BgmType.MYSTERIOUS, SeType.RAIN),
                StoryLine("c3_4", 3, "向かいの奥さん", "「おはようございます、良いお天気ですね」", BgmType.MYSTERIOUS, SeType.RAIN),
                StoryLine("c3_5", 3, "", "声は風のせいで微かだ。しかし、望遠レンズで覗き込むように、彼女の白い口元の異様な動きが私の脳裏に直接投影された。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("c3_6", 3, "", "彼女の口は、言葉を発するため、肺からの息を用いて音声器官を震わせているのではなかった。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c3_7", 3, "", "「お・は・よ・う・ご・ざ・い・ま・す」と形が描かれるたび、真っ赤なインサイドの口内の隙間から、ギチギチと蠢く黒い生体。無数の昆虫の頭が、互いの殻をきしませながら外へと這い出してこようとしていた。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.SHAKE),
                StoryLine("c3_8", 3, "", "私の喉が引き攣り、言葉にならぬ恐怖で立ち尽くした瞬間――信じがたいことに、彼女が振っていた白い右腕が、ポロリと手首の切れ目から抜け落ち、芝生へと落下した。", BgmType.SUSPENSE, SeType.THUNDER, VisualEffect.FLASH),
                StoryLine("c3_9", 3, "", "落ちた手首。骨も肉もなく、血は一滴すら漏れない。ただ、腕の空洞には、油虫のごとく無数の這い回る黒い粒子――何万匹もの蟻が黒い土砂のように噴き出し、芝生を覆い尽くしていた。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c3_10", 3, "", "手首のない右腕を、彼女は何事も不自然とは思わないように、一定のテンポでまだ空高くで振り続けている。口はあの美しい「花の笑顔」を咲かせたままだった。", BgmType.SUSPENSE, SeType.NONE),
                
                // 【分岐】
                StoryLine(
                    "c3_11", 3, "",
                    "この世界は、完璧な住民を演じる何かの中身に侵食されている。もう自分の家すら安全ではない。どう動く……？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c3_c1", "パニックになり、狂ったように部屋を飛び出して、あの無菌のアスファルトの通りへと走り出す", 0, 4),
                        StoryChoice("c3_c2", "ここですべてから解放されたいと願い、ベランダの手すりを乗り越え、綺麗な芝生の海へと身を投げる", 0, 9),
                        StoryChoice("c3_c3", "静かに室内へ戻り、不測の事態に備え、自宅の奥深くにある鉄扉の地下貯蔵庫へ身を隠す", 0, 15)
                    )
                )
            )
        ),

        // 第四章（エンディングA）
        Chapter(
            id = 4,
            title = "最終章 (Ending A)",
            subTitle = "永遠の1日",
            lines = listOf(
                StoryLine("c4_1", 4, "", "私は野獣のように絶叫し、玄関のキーロックをむしり取るように解錠して外の通りに跳び出した。階段を滑るように駆け下りて、太陽の照る光景へ踏み出す。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c4_2", 4, "", "目の前の道路。そこは冷たく静止していた。鳥の声も、空気の対流すら消え失せ、恐ろしいほどの沈黙がすべてを覆っている。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c4_3", 4, "", "ゴミひとつない鏡のような舗装路、一直線に規則化された街路樹。歩道には、いつも親切だったお隣の住人たちが、彫刻のように奇妙なパントマイムの姿勢のまま等間隔に静止し、完璧な笑みを私に向けている。", BgmType.MYSTERIOUS, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c4_4", 4, "", "その刹那――", BgmType.NONE, SeType.NONE),
                StoryLine("c4_5", 4, "", "チリン、と澄んだ例の自転車のベルが、真上から聞こえた。", BgmType.TRIUMPHANT, SeType.PHONE, VisualEffect.FLASH),
                StoryLine("c4_6", 4, "", "いつもの郵便配達の青年が、全く同じ角度、同じ衣服、同じペダル間隔で、私の真横をロボットのように通り過ぎる。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c4_7", 4, "", "私は異常な悪寒に襲われ、自分の最新スマートウォッチの盤面を覗き込む。デジタル文字が点滅する。", BgmType.TRIUMPHANT, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("c4_8", 4, "", "【 ０ ７ ： ０ ０ AM 】", BgmType.TRIUMPHANT, SeType.HEARTBEAT, VisualEffect.FLASH),
                StoryLine("c4_9", 4, "", "時間が巻き戻ったかのようにフリーズしたその空間。周囲の住人たちが一斉に『カカカッ』と首の角度を修正し、満面の笑みで一糸乱れず私に手を振り始めた。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c4_10", 4, "", "さらに恐ろしいことに、私の右手。私の意志とは完全に遊離し、重いおもちゃのように勝手に高く持ち上がり、彼らに合わせて完璧な速度で振り返し始めた。神経が何かにジャックされている。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c4_11", 4, "私", "「お・は・よ・う・ご・ざ・い・ま・す……」", BgmType.TRIUMPHANT, SeType.PHONE, VisualEffect.GLITCH),
                StoryLine("c4_12", 4, "", "私の声帯が、私を置き去りにして。美しい調和に満ちた隣人と同様の定型文を紡ぎ出す。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c4_13", 4, "", "唇の裏皮、食道の奥、そして温かい胃袋の内部。そこで何兆という小さな節足の足が、嬉々として蠢き、肉の裏側から、私の微笑む頬の形をきれいに押し上げて支えているのを感じた――。", BgmType.TRIUMPHANT, SeType.HEARTBEAT, VisualEffect.FLASH),
                StoryLine("c4_14", 4, "", "すべては美しい予定通り、何の不幸もない。いつもと同じ、最も完璧な『午前７時』の一日が始まったのだから。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c4_15", 4, "", "【 Ending A : 完璧なループ ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 隔離章（第5章）
        Chapter(
            id = 5,
            title = "隔離章",
            subTitle = "調和の摂取",
            lines = listOf(
                StoryLine("c5_1", 5, "", "私は強く自分の首を振った。「これはただの虫、些細な幻覚に過ぎない。精神的なノイローゼが進んでいるんだ」", BgmType.MELANCHOLY, SeType.NONE),
                StoryLine("c5_2", 5, "", "狂ってしまいそうな感覚を正当化するために、あえて焦げ付いた蟻の固着箇所にバターを山盛りに塗りたくり、私はそのトーストを躊躇うことなく口に入れ、噛み砕いた。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("c5_3", 5, "", "サクリ、と芳醇な小麦が裂ける心地よい音が頭蓋に不気味に響く。しかし、その甘美な咀嚼のすぐ後に、おそるべき変化が口を襲った。", BgmType.UNSETTLING_PIANO, SeType.DOOR, VisualEffect.SHAKE),
                StoryLine("c5_4", 5, "", "噛むたびに、硬いプラスチックのような、乾燥した砂の殻を突き立てられるような、プチプチと無数に極小の風船が弾けるおぞましい音。トーストは真っ黒な虫の集積体だった。", BgmType.UNSETTLING_PIANO, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("c5_5", 5, "", "「ごくり」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c5_6", 5, "", "生きたままの触肢が喉元を蠢き、胃に向かって蜘蛛のように這い下がっていくゾワゾワとする感覚。私は叫びを上げることもできず、脱衣所へと転がり込み、冷たい洗面の輝く鏡を睨み上げた――。", BgmType.SUSPENSE, SeType.NONE)
            )
        ),

        // 第六章（完璧なる住人ルート / エンディングB）
        Chapter(
            id = 6,
            title = "最終章 (Ending B)",
            subTitle = "完璧な住人",
            lines = listOf(
                StoryLine("c6_1", 6, "", "鏡を覗き込む私の顔。皮膚は生気を失い、灰色をした抜け殻のような色味へと枯れ始めていた。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c6_2", 6, "私", "「あ、あ、げほっ……！」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c6_3", 6, "", "喉を吐しゃしようと口を限界までこじ開けた瞬間。私の白く整った舌、そして瑞々しい歯茎の深部から、真っ黒に濡れた小型の蟻たちが滝のように、どろどろと溢れんばかりに湧出し始めた。", BgmType.SUSPENSE, SeType.NOISE, VisualEffect.GLITCH),
                StoryLine("c6_4", 6, "", "だが。信じがたいことに、私の胸の中にあったはずの耐えがたいパニックは急速にしぼんでいった。私的な葛藤、住宅ローンの不安、日々の焦燥が、彼らが脳細胞へ這い渡るとともに、きれいにクリーニングされていく感覚。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c6_5", 6, "私", "「あ……あ……お・は・よ・う……」", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c6_6", 6, "", "もはや自我はシステムへと明け渡されたおぼつかないものだ。私の肉体は、完全に秩序だてられた集団精神を容れるための中空の『巣穴』だ。調和の快感が広がる。", BgmType.MYSTERIOUS, SeType.HEARTBEAT, VisualEffect.GLITCH),
                StoryLine("c6_7", 6, "", "引き攣っていた表情は滑らかに戻り、口角は完璧な角度で左右に引っ張り上げられ、永久に崩れない『親愛なる隣人』の笑顔がセメントのように固められた。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c6_8", 6, "", "私は溢れる平和な心でベランダに出て、向かいの親しい奥さんへ手を振る。手首のギロチンから生じた摩擦が心地よく、何の摩擦もない調和。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c6_9", 6, "", "彼女もまた、一切の違和感をお互い感じないように、花の笑顔を深くして振り返してくれる。「これこそ完璧な暮らしね」", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c6_10", 6, "", "もう迷う必要はない。素晴らしい住人たちで満ちたこの街こそ、私の求めた「幸福なゆりかご」そのものなのだから。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c6_11", 6, "", "【 Ending B : 完璧な住人 ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 第七章（ノイズの奥の真実）
        Chapter(
            id = 7,
            title = "隔離章",
            subTitle = "ノイズの奥の真実",
            lines = listOf(
                StoryLine("c7_1", 7, "", "私はテレビの電源をどうしても消すことができず、磁石で吸い寄せられるかのように発光する画面の目の前にうねうねと腰を下ろした。", BgmType.SUSPENSE, SeType.NOISE),
                StoryLine("c7_2", 7, "", "液晶の澄まし顔だった音声アナウンスが、次第にキィ、という低周波の電気ノイズになり、その後は何億、何兆という昆虫たちの羽ばたきがつくる波状の呻き声へと完全にすり替わっていった。", BgmType.SUSPENSE, SeType.NOISE, VisualEffect.GLITCH),
                StoryLine("c7_3", 7, "音声", "『キ…コ。エ…マ……ス、カ…ワ…タ、シ…タ……チ…ノ、コ…エ……』", BgmType.SUSPENSE, SeType.PHONE),
                StoryLine("c7_4", 7, "", "画面の女は、もはや人類の言語による口の開合を行ってはいなかった。無数のドットと化してうごめく蟻たちがブラウン管の内側を埋め尽くし、ただ私たちの知覚を誘導するためのフェイク像を演じていたのだ。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c7_5", 7, "", "テレビが、人間の肺腑のように規則的な膨らみを示して呼吸している。この完璧に美化された街のすべての電子情報が、彼らによる精緻な信号によって欺瞞と統制で塗り潰されていくのを感じた――。", BgmType.SUSPENSE, SeType.NONE)
            )
        ),

        // 第八章（電波に這う群れ / エンディングC）
        Chapter(
            id = 8,
            title = "最終章 (Ending C)",
            subTitle = "電波に這う群れ",
            lines = listOf(
                StoryLine("c8_1", 8, "", "パチパチ、と強烈なインダクタンスによる青白い火花がリビングに散り、テレビの前面ガラスが粉々に自壊した。", BgmType.SUSPENSE, SeType.NOISE, VisualEffect.FLASH),
                StoryLine("c8_2", 8, "", "その小さな傷口から、まるで水が噴き出すように真っ黒で粘性の高い濁流が、フカフカの高級カーペットへと果てしなく流出する。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c8_3", 8, "", "それらは単なる汚水ではなかった。幾千もの足、甲羅を擦り合わせ不快な音を波打たせる蟻たちの津波だった。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.SHAKE),
                StoryLine("c8_4", 8, "私", "「だめ……いや、来ないで、ああっ！」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c8_5", 8, "", "私は背中を部屋の隅に叩きつけられた。這い回る黒い絨毯は優しく私の足首を、衣服を、やがて視界に入り込む。苦痛はどこにもない。", BgmType.MYSTERIOUS, SeType.PHONE),
                StoryLine("c8_6", 8, "", "彼らはあらゆる情報を均質にする精神の媒介者。私の個人的なトラウマ、個性、不要な喜怒哀楽といった「不完全なノイズ」は、ノイズのないきれいなシステム信号へと分解され、画面の向こうへと吸い戻されていく。", BgmType.MYSTERIOUS, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c8_7", 8, "", "世界がテレビの砂嵐の心地よい純白へ回帰していく中、私は不意にすべてを悟った。自分も、隣人も、お洒落な家も、全部電波が織りなす「均一化維持パッケージ」の実装に過ぎないのだと。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c8_8", 8, "", "チリン。チリン。完璧な朝７時、完璧な一日のリセット。これ以上にない均等な安心が私を満たす。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c8_9", 8, "", "【 Ending C : 電波に這う群れ ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 第九章（芝生に還る / エンディングD）
        Chapter(
            id = 9,
            title = "最終章 (Ending D)",
            subTitle = "芝生に還る",
            lines = listOf(
                StoryLine("c9_1", 9, "", "私は発狂の一歩手前でベランダの手すりを乗り越え、綺麗な庭をめがけてダイブした。重力に身を任せ、この悪夢を破壊するために頭から突っ込む。", BgmType.SUSPENSE, SeType.THUNDER, VisualEffect.FLASH),
                StoryLine("c9_2", 9, "", "耳元を切り裂くような風切り音。そして、衝突による血飛沫が上がるはずだった私の覚悟は、予想と全く異なる奇妙なフィードバックへ着地した。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c9_3", 9, "", "衝撃はない。代わりに、まるで水中でシルクを抱いたような、どこまでも沈み込むような快感を伴う感触。それは生きた芝生のクッション。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c9_4", 9, "", "水滴を撒くスプリンクラー。目を開いた私の全身は、千切れてはいなかった。プラスチックの人形のように綺麗な継ぎ目から、シュルシュルと全身の継ぎ目がほどけている。", BgmType.MYSTERIOUS, SeType.RAIN),
                StoryLine("c9_5", 9, "", "私という器。その割れたすき間から、何百万という精緻な生物群が解放されて、親元の緑の芝生へと流れ込んでいく。この個人の記憶は、広大な集合知の中へと優しく解散されていくのだ。", BgmType.MYSTERIOUS, SeType.RAIN, VisualEffect.GLITCH),
                StoryLine("c9_6", 9, "", "手首のない右腕を振るお向かいの奥さんが、優しくベランダから私を覗き込む。その表情はただ神話のように慈悲深く美しかった。", BgmType.TRIUMPHANT, SeType.RAIN),
                StoryLine("c9_7", 9, "向かいの奥さん", "「おかえり。これであなたも不具合（エラー）のない、美しい庭の調和になれたのね」", BgmType.TRIUMPHANT, SeType.RAIN),
                StoryLine("c9_8", 9, "", "私の全ての細胞は、一万匹の蟻たちの集団神経（ネットワーク）へと溶け込み、管理された庭園の土へと同化していった。この清浄な土壌の下には、不安も、苦痛も、何ひとつない。完全に完璧な平和だった。", BgmType.TRIUMPHANT, SeType.RAIN, VisualEffect.FLASH),
                StoryLine("c9_9", 9, "", "【 Ending D : 芝生に還る ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 第十章（朝食をやめて外へ飛び出した場合）
        Chapter(
            id = 10,
            title = "特別章",
            subTitle = "外の世界へ",
            lines = listOf(
                StoryLine("c10_1", 10, "", "私は喉を鳴らし、お皿のトーストを掴む手を引っ込めた。この家にあるものはすべて偽物ではないか？", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("c10_2", 10, "", "私は玄関へ走り、いつも出勤に使うバッグを握りしめ、二重ロックを開けて住宅街の舗装路へ飛び出した。", BgmType.UNSETTLING_PIANO, SeType.NONE),
                StoryLine("c10_3", 10, "", "外はいつもと同じ、非の打ち所のない晴天。しかし、不自然に鳥のさえずりがなく、風のにおいもしない。ただ静かな低周波が空気を支配している。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c10_4", 10, "", "歩道に目を向けると、数歩先に隣人の主婦二人組が向かい合っているが、彼女たちは全く瞬きをせず、笑顔のままで静止している。まるでシステムが一時停止しているかのようだ。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c10_5", 10, "", "私は心臓を激しく打ち鳴らせながら、この街から脱出するために、駅へと続く一直線のメインストリートを駆け抜けることに決めた。", BgmType.SUSPENSE, SeType.HEARTBEAT),
                StoryLine("c10_6", 10, "", "しかし、どれだけ真っ直ぐ進んでも、見えるのは同じパステルカラーの家、同じ芝生、同じ角度のスプリンクラー。まるで行進しているように同じループが続く。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                
                // 【分岐】
                StoryLine(
                    "c10_7", 10, "",
                    "おかしい、GPSも『現在地不明』でグルグル回っている。その時、前方に郵便配達員が乗った赤い自転車が音もなく角から現れた。どうする？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c10_c1", "藁にもすがる思いで、その郵便配達員の自転車の前に立ち塞がり、救いを求める", 0, 11),
                        StoryChoice("c10_c2", "彼にも関わるのを恐れ、GPSの矢印が不自然に歪む方向を頼りに、住宅街の「最果ての境界線」を目指す", 0, 13)
                    )
                )
            )
        ),

        // 第十一章（郵便配達人イベント）
        Chapter(
            id = 11,
            title = "特別章",
            subTitle = "歪んだ配達人",
            lines = listOf(
                StoryLine("c11_1", 11, "", "私は道路の真ん中で両手を大きく広げ、迫り来る赤い自転車を制止した。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c11_2", 11, "", "キィ、とタイヤがきしむ音が住宅街に冷たく響く。郵便配達の青年は、無表情だが、彫刻のように均整の取れた完璧な笑顔を張り付けて私を見下ろした。その瞳には光が一切ない。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c11_3", 11, "私", "「お願いです、助けてください！ この街は狂っています、みんな変なんです！」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c11_4", 11, "郵便配達員", "「……？ 狂っている？ いいえ、当地区は顧客満足度１００％を維持する、管理された完璧な最高級住宅街ですよ」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c11_5", 11, "", "彼の声は信じられないほど平坦で、録音テープのような滑らかさを持っていた。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c11_6", 11, "郵便配達員", "「それよりも、お客様。丁度良かったです。あなた宛ての『特別重要配送物』が管理センターから届いております」", BgmType.SUSPENSE, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c11_7", 11, "", "彼は自転車の後部荷台の箱から、真っ赤なリボンで縛られた、不自然に生温かい小さな小箱を取り出し、愛想よく私へと差し出してきた。", BgmType.SUSPENSE, SeType.NONE),
                
                // 【分岐】
                StoryLine(
                    "c11_8", 11, "",
                    "その小箱からは、まるで生命が宿っているかのように『ドクン、ドクン』と微弱な振動と脈動が伝わってくる。全身の防衛本能が警告している。どうする？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c11_c1", "恐怖に耐えながらも、この奇妙な小箱を手放せず受け入れてしまう", 0, 12),
                        StoryChoice("c11_c2", "「いらない！」と小箱を投げ捨て、配達員を突き飛ばして逃げ出す", 0, 13)
                    )
                )
            )
        ),

        // 第十二章（エンディングE）
        Chapter(
            id = 12,
            title = "最終章 (Ending E)",
            subTitle = "完璧な贈り物",
            lines = listOf(
                StoryLine("c12_1", 12, "", "私は吸い寄せられるように、その美しい小箱へ両手を伸ばした。受け取った瞬間、箱の内部の脈動と私の心拍数が完全にシンクロするのを感じた。", BgmType.MYSTERIOUS, SeType.HEARTBEAT),
                StoryLine("c12_2", 12, "", "配達員はひときわ深く喜びの微笑みを浮かべると、そのまま音もなく自転車を漕いで走り去っていった。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c12_3", 12, "", "私は路上で、震える手で赤いリボンをほどき、小箱の蓋を押し開けた。中に入っていたのは――", BgmType.MYSTERIOUS, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c12_4", 12, "", "それは、芝生と同質のみずみずしい緑の組織で編み上げられ、幾万もの小さな黒い蟻たちが忙しそうに修復作業を行っている、私の『本物の心臓』だった。", BgmType.SUSPENSE, SeType.HEARTBEAT, VisualEffect.SHAKE),
                StoryLine("c12_5", 12, "私", "「ああ……これが、私の本質だったんだ……」", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c12_6", 12, "", "その瞬間、私の胸の中の不安、過去の悲しい思い出、他者への憎しみといった、不確かな情動が跡形もなく溶解し、完璧なデータとなって上書きされていく。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c12_7", 12, "", "私の左胸からはもう心音はしない。だが、私の手の中にある、蟻の這い回る緑の心臓が、力強く、完璧な『午前７時』の調和のリズムを代わりに刻み続けてくれた。", BgmType.TRIUMPHANT, SeType.HEARTBEAT),
                StoryLine("c12_8", 12, "", "私はそれを愛おしそうに胸に抱き締め、穏やかな足取りで自宅へと引き返す。世界は本当に美しい。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c12_9", 12, "", "【 Ending E : 完璧な贈り物 ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 第十三章（エンディングC・Fへ分岐）
        Chapter(
            id = 13,
            title = "特別章",
            subTitle = "電子の虚像",
            lines = listOf(
                StoryLine("c13_1", 13, "", "私は異様な物から全力で背を向け、ただGPSのデジタル座標のバグが最大化する方向へと猛ダッシュした。パステル調の家並みの陰が、時折デジタル画像のように崩れては再生を繰り返す。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c13_2", 13, "", "不意に、目の前の並木がピタリと途切れ、巨大なコンクリート剥き出しの「灰色の壁」がそびえ立っている光景に出くわした。その壁は天空を隠すほど高く伸び、雲にはうっすらとCADのようなグリッド模様が描かれている。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c13_3", 13, "", "「ここが、この世界の端っこなの？」", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c13_4", 13, "", "灰色の壁の根元には、錆び一つない冷たいステンレスの扉があり、そこには『メンテナンスターミナル - 07地区統合管理』とデジタルフォントで刻まれている。そのそばに、物理シャットダウン用のメインブレーカーが露出していた。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                
                // 【分岐】
                StoryLine(
                    "c13_5", 13, "",
                    "このレバーを引けば、おそらくこの完璧に閉じた世界のシステムを破壊できる。しかし、その先にはどんなおぞましい現実があるか分からない。どう行動する？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c13_c1", "一瞬の躊躇もなく、物理ブレーカーを全力で引き下げ、世界を終わらせる", 0, 14),
                        StoryChoice("c13_c2", "荒廃した外の現実を恐れ、この完璧な美しさの中で静かに消滅することを選び、壁のプログラムに触れて溶け込む", 0, 8)
                    )
                )
            )
        ),

        // 最終章（エンディングF）
        Chapter(
            id = 14,
            title = "最終章 (Ending F)",
            subTitle = "目覚めと焦燥",
            lines = listOf(
                StoryLine("c14_1", 14, "", "私は両手で鉄製の重いブレーカーを掴み、全ての体重をあずけて地面に向けて一気に引き下げた！", BgmType.NONE, SeType.THUNDER, VisualEffect.FLASH),
                StoryLine("c14_2", 14, "", "パシィィィン！ とガラスが破裂するような強烈な電流音が空間に走り、すべての景色がテレビのように縦に収縮して暗黒へと崩れ落ちた。", BgmType.SUSPENSE, SeType.PHONE, VisualEffect.GLITCH),
                StoryLine("c14_3", 14, "", "強烈な落下感。そして、肺と喉へ突入してくる粘り気のある冷たい「液体」の感触に、私は激しく咳き込んで目を覚ました。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c14_4", 14, "", "そこは、太陽も住宅街もない、凍てつくような漆黒の巨大なドーム状の実験施設だった。私は全身を、生命維持用の薄緑色の蛍光ゲルに満たされたアクリル製のカプセルに浸されていた。", BgmType.MYSTERIOUS, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c14_5", 14, "", "カプセルの周囲には、何万、何億もの同様のユニットが蜂の巣のように整然と並び、呼吸する他の「検体（被験者）」たちが静かに管で接続されているのが見える。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c14_6", 14, "", "カプセルの外に横滑りした私の身体を、無機質なロボットの冷たいセンサーアームが速やかに取り押さえた。赤色のエラー警報が明滅し、耳に金属的な自動アナウンスが刺さる。", BgmType.SUSPENSE, SeType.PHONE),
                StoryLine("c14_7", 14, "アナウンス", "『――エラー。第０７地区検体番号８０、脳波における「蟻」同化処理の不成立を確認。緊急初期化プログラムを再マウントします――』", BgmType.SUSPENSE, SeType.PHONE, VisualEffect.GLITCH),
                StoryLine("c14_8", 14, "", "首筋に突き刺される冷たい注射。意識が再び急降下していく。しかし、私は見た、あれは単なるリセットプログラムが作り出した、幸福の偽物であったことを。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c14_9", 14, "", "それでも、あの完璧な微笑みのゆりかごへと私はまた優しく閉じ込められていくのだ……。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c14_10", 14, "", "【 Ending F : 目覚めと焦燥 ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 特別章（地下の闇 / エンディングG・Hへ分岐）
        Chapter(
            id = 15,
            title = "特別章",
            subTitle = "地下の闇",
            lines = listOf(
                StoryLine("c15_1", 15, "", "私はベランダから静かに後退し、ベランダ枠のサッシを完全にロックした。そして、この狂った家の中で唯一窓がない、最奥の「地下貯蔵室」へと駆け込んだ。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c15_2", 15, "", "防音防護設計で作られた堅牢な鋼鉄の扉。それを内側から厳重にボルトで締め切る。ここなら、あの向かいの奥さんの笑顔もスプリンクラーの音も届かないはずだ。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c15_3", 15, "", "薄暗い電球の下、備蓄の保存食の棚に目を落とす。しかし、不思議なことに、棚に並んだすべてのコンサント食品（缶詰）のラベルはすべて白紙だった。賞味期限の印字すら存在しない。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c15_4", 15, "", "貯蔵室の隅に、建築段階では見た記憶のない『光ファイバーの束に接続された小型の光るサーバールーター』が、狂ったような速度で青いランプを点滅させながら駆動しているのを見つけた。データログがスクリーンには流れている。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                
                // 【分岐】
                StoryLine(
                    "c15_5", 15, "",
                    "この端末は、おそらくこの住宅街全体を仮想制御しているローカル管理システムだ。私はこれに触れるべきだろうか？",
                    BgmType.SUSPENSE, SeType.NONE,
                    choices = listOf(
                        StoryChoice("c15_c1", "端末にログインし、ログファイルを徹底的に書き換えて自爆を試みる", 0, 16),
                        StoryChoice("c15_c2", "何も見なかったことにして、重厚な鋼鉄製シェルターボックスの隅に体育座りをして丸くなり、朝が物理的に過ぎ去るまでずっと耳を塞いで待つ", 0, 17)
                    )
                )
            )
        ),

        // 最終章（エンディングG）
        Chapter(
            id = 16,
            title = "最終章 (Ending G)",
            subTitle = "管理プログラム",
            lines = listOf(
                StoryLine("c16_1", 16, "", "私は端末の光るタッチパネルを叩き、管理コンソールのディレクトリにアクセスした。文字の羅列が濁流のように目の前を流れていく。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c16_2", 16, "私", "「なんなのこれ……？ 『住民０８：反逆指数最大。蟻マウント処理失敗。自動リセット発動。定時：０７：００』……？」", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c16_3", 16, "", "画面には私の顔写真、現在の心拍数、そして「侵食中」を示す蟻のドットパターンの進行グラフが表示されていた。この生活はすべて、私の意識を矯正するためのシステムテストベッドだったのだ。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c16_4", 16, "", "私は絶望を怒りに変え、サーバーのリセットキーを無我夢中で長押しした。画面に巨大な赤い『SYSTEM REBOOTING』の文字が表示される。", BgmType.NONE, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c16_5", 16, "", "その瞬間、家中にあったすべての警報アラームとスマートウォッチが一斉に高周波の電子音を張り響かせた。壁が激しく震動し、ピクセル単位で崩れ始める。", BgmType.TRIUMPHANT, SeType.PHONE, VisualEffect.SHAKE),
                StoryLine("c16_6", 16, "", "チリン。チリン。チリン。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c16_7", 16, "", "頭上に鳴り響く自転車の完璧に澄んだベルの音。気づくと、私は真っ白なベッドから上半身を起き上げていた。コットンのカーテンが朝風に優しく揺れている。スマートウォッチの文字は【午前７：００】を示していた。", BgmType.TRIUMPHANT, SeType.NONE),
                StoryLine("c16_8", 16, "", "お向かいの奥さんは今日も美しい芝生に水を撒き、私を見て最高に親和的な笑顔で手を振っている。私は何の疑問も持たないように完璧な笑みを作り、手を振り返した……。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c16_9", 16, "", "【 Ending G : 管理プログラム ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        ),

        // 最終章（エンディングH）
        Chapter(
            id = 17,
            title = "最終章 (Ending H)",
            subTitle = "忘れ去られた部屋",
            lines = listOf(
                StoryLine("c17_1", 17, "", "私はその光る危険な機械を無視し、最も分厚い鉄製のシェルターベッドの中に潜り込み、毛布を頭からすっぽりと被って体育座りをした。目を閉じ、完全に耳を塞ぐ。", BgmType.SUSPENSE, SeType.NONE),
                StoryLine("c17_2", 17, "", "時折、外の壁の隙間から『ガサガサ』と、金属を引っ掻く何百万もの這うような不気味な音が扉の隙間を伝わって聞こえてきたが、私はひたすら無視を決め込んだ。", BgmType.SUSPENSE, SeType.NONE, VisualEffect.GLITCH),
                StoryLine("c17_3", 17, "", "何時間、いや何日が経過したのだろうか。この窓のない暗闇では、スマートウォッチの電力も切れてしまい、正確な時の流ればかりか、ここがどこであるかさえ見失ってしまった。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c17_4", 17, "", "外の世界では、おそらく手首のない奥さんが花のように笑いながら消滅を続け、新しい被験者が同じ『午前７時』のベルで目を覚ましているのだろう。", BgmType.MYSTERIOUS, SeType.NONE),
                StoryLine("c17_5", 17, "", "しかし、この地下貯蔵庫の頑強な気密扉の内側だけは、システムの定時自動初期化プログラム（リセット）から不可解に取り残された「空白の特異点」となったのだ。", BgmType.MYSTERIOUS, SeType.NONE, VisualEffect.SHAKE),
                StoryLine("c17_6", 17, "", "私は自らを選択して完璧な監獄をつくり、永遠のぬくもりと静寂の中で、二度と誰にも発見されることなく、幸福と安全の中でゆっくりと微睡み続けていった……。", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH),
                StoryLine("c17_7", 17, "", "【 Ending H : 忘れ去られた部屋 ―― 完 ―― 】", BgmType.TRIUMPHANT, SeType.NONE, VisualEffect.FLASH)
            )
        )
    )
}
